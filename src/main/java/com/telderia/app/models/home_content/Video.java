package com.telderia.app.models.home_content;

import com.telderia.app.models.Movie;

/**
 * A film or series in a home-screen row: the same fields as a title in the server's lists.
 */
public class Video extends Movie {
}
