package galaxy.backgrounchanger.View;

import java.util.ArrayList;

import galaxy.backgrounchanger.config.AppConfig;

/**
 * Process-wide app facts: the share caption's names, the saved images in gallery order, and the
 * links the app-list server sends.
 */
public class AppInfo {
    public static String appName = AppConfig.appName;
    public static String creatorName = AppConfig.appTitle;
    public static ArrayList imageUris = new ArrayList<>();
    public static String accountLink = "";
    public static String privacyLink = "";
}
