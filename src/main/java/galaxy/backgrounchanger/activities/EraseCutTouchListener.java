/*
 * Turns touches on the erase/cut image into brush strokes or into zoom and pan gestures, working
 * through EraseCutActivity's shared stroke fields. A down event starts a stroke, moves extend it
 * while touchMode is 1, and up finishes it according to toolMode. Tools 1, 2 and 7 draw, and 7
 * also traces the cut overlay. Tools 3 and 4 act on the lift point. Zoom mode or a second finger
 * cancels any stroke in progress and hands events to the gesture detector.
 */
package galaxy.backgrounchanger.activities;

import android.view.MotionEvent;
import android.view.View;

import galaxy.backgrounchanger.View.TouchImageView;

class EraseCutTouchListener implements View.OnTouchListener {
    final EraseCutActivity activityActivity;

    EraseCutTouchListener(EraseCutActivity activity) {
        activityActivity = activity;
    }

    // Touch mode: 1 = drawing, 5 = gesture handling, 0 = idle
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Checked before the action type, so in zoom mode or with extra pointers every event, down
        // and up included, takes this branch unless keepDrawing is set.
        if (activityActivity.zoomMode || (event.getPointerCount() != 1 && !activityActivity.keepDrawing)) {
            if (activityActivity.strokePointCount > 0) {
                // A partial stroke is discarded, not committed: drawStroke gets false and the path
                // is cleared, or for tool 7 the overlay outline is wiped.
                if (activityActivity.toolMode == 1 || activityActivity.toolMode == 2) {
                    activityActivity.drawStroke(false);
                    activityActivity.strokePath.reset();
                } else if (activityActivity.toolMode == 7) {
                    activityActivity.cutOverlay.path.reset();
                    activityActivity.cutOverlay.invalidate();
                }
                activityActivity.strokePointCount = 0;
            }
            activityActivity.gestureDetector.onTouchEvent(event);
            activityActivity.touchMode = 5;
        } else if (action == MotionEvent.ACTION_DOWN) {
            // hasChanges starts false for each stroke; the up handler commits only if it has
            // become true by then.
            activityActivity.hasChanges = false;
            activityActivity.gestureDetector.onTouchEvent(event);
            activityActivity.touchMode = 1;
            activityActivity.strokePointCount = 0;
            activityActivity.keepDrawing = false;
            if (activityActivity.toolMode == 1 || activityActivity.toolMode == 2 || activityActivity.toolMode == 7) {
                activityActivity.touchStart((TouchImageView) v, activityActivity.brush, event.getX(), event.getY());
            }

            if (activityActivity.toolMode == 7)
                activityActivity.cutOverlay.startAt(event.getX(), event.getY());

            activityActivity.updateCursor(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Moves that follow a gesture-branch event are ignored, because touchMode is then 5,
            // not 1.
            if (activityActivity.touchMode == 1) {
                activityActivity.lastX = event.getX();
                activityActivity.lastY = event.getY();

                if (activityActivity.toolMode == 7) {
                    activityActivity.cutOverlay.lineTo(event.getX(), event.getY());
                }

                activityActivity.updateCursor(activityActivity.lastX, activityActivity.lastY);
                if (activityActivity.toolMode == 1 || activityActivity.toolMode == 2 || activityActivity.toolMode == 7) {
                    activityActivity.touchMove((TouchImageView) v, activityActivity.brush, activityActivity.lastX, activityActivity.lastY);
                    if (activityActivity.toolMode != 7)
                        activityActivity.updatePreview();

                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            if (activityActivity.touchMode == 1) {
                if (activityActivity.toolMode == 4) {
                    // Auto mode resets the threshold to 25 and syncs the seek bar before the tap
                    // is handled, so onAutoTap runs with that value.
                    activityActivity.threshold = 25;
                    activityActivity.thresholdSeekBar.setProgress(activityActivity.threshold);
                    activityActivity.onAutoTap(event.getX(), event.getY());
                } else if (activityActivity.toolMode == 3) {
                    activityActivity.onToolTap(event.getX(), event.getY());
                } else if ((activityActivity.toolMode == 1 || activityActivity.toolMode == 2 || activityActivity.toolMode == 7) && activityActivity.strokePointCount > 0) {
                    // For the cut tool the overlay is cleared and the cut applied before
                    // commitStroke, under the same hasChanges test.
                    if (activityActivity.toolMode == 7) {
                        activityActivity.cutOverlay.path.reset();
                        activityActivity.cutOverlay.invalidate();
                        if (activityActivity.hasChanges)
                            activityActivity.applyFreehandCut();

                    }

                    if (activityActivity.hasChanges)
                        activityActivity.commitStroke();

                }
            }

            activityActivity.keepDrawing = false;
            activityActivity.strokePointCount = 0;
            activityActivity.touchMode = 0;
        }
        // An up event routed through the gesture branch left touchMode at 5; this returns it to 0
        // so the next down starts clean.
        if (event.getAction() == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
            activityActivity.touchMode = 0;

        // Returning true for every event, down included, keeps the rest of each gesture coming to
        // this listener.
        return true;
    }
}
