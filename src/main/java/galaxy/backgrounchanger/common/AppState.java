package galaxy.backgrounchanger.common;

import java.util.ArrayList;

/**
 * Process-wide static state shared between screens; every field starts empty rather than null.
 */
public class AppState {
  public static String selectedPath = "";
  public static ArrayList imagePaths = new ArrayList<>();
  public static ArrayList thumbnails = new ArrayList<>();
  public static ArrayList wallpaperPaths = new ArrayList<>();
  public static ArrayList frameIds = new ArrayList<>();
  public static ArrayList stickerIds = new ArrayList<>();
  public static ArrayList effectItems = new ArrayList<>();
  public static String currentTitle = "";
}
