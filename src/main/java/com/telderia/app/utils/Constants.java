package com.telderia.app.utils;

import com.telderia.app.network.model.config.TvCategory;

import java.util.List;

public class Constants {

    /** Live-TV categories from the configuration, set by the splash screen; null until then. */
    public static List<TvCategory> tvCategoryList;
}
