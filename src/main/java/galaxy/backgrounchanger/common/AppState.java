/*
 * Keeps app-wide state in static fields that any class can read or change: the selected path, the
 * device token and three parallel lists of icon URLs, names and links for two app listings, the
 * regular one and the exit one.
 */
package galaxy.backgrounchanger.common;

import java.util.ArrayList;

public class AppState {
  public static String selectedPath = "";
  public static ArrayList appIconUrls = new ArrayList<>();
  public static ArrayList appNames = new ArrayList<>();
  public static ArrayList appLinks = new ArrayList<>();
  public static ArrayList exitAppIconUrls = new ArrayList<>();
  public static ArrayList exitAppNames = new ArrayList<>();
  public static ArrayList exitAppLinks = new ArrayList<>();
  public static String deviceToken = "";
}
