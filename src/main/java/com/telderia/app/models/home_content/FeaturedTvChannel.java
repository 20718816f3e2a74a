package com.telderia.app.models.home_content;

import com.telderia.app.network.model.Channel;

/**
 * A live-TV channel featured on the home screen: the same fields as a channel of the live-TV list.
 */
public class FeaturedTvChannel extends Channel {
}
