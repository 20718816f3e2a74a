package com.telderia.app.activity;

import java.util.Collections;
import java.util.List;

public class AppConfig {

    public static final String IP_URL = "";

    public static final String API_KEY = "YOUR_API_KEY";
    public static final String TEST_API = "rest-api/v130/test?API-KEY=YOUR_API_KEY";

    // The system property telderia.server points the app at another server (the stand-in on this machine).
    static List<String> laist = Collections.singletonList(System.getProperty("telderia.server", "https://api.example/"));


    public static final boolean SMS_LOGIN = false;

    public static final String ERROR_VIDEO = "uploads/error.mp4";

}
