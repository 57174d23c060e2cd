package com.torsabex.praise;

import com.renlabex.framework.service.ServiceClient;

/**
 * Listener of IPraiseService: each value names the client method that receives the result.
 */
public interface IPraiseClient extends ServiceClient {

    String METHOD_ON_PRAISE = "onPraise";
    String METHOD_ON_PRAISE_FAITH = "onPraiseFaith";
    String METHOD_ON_CANCELED_PRAISE = "onCanceledPraise";
    String METHOD_ON_CANCELED_PRAISE_FAITH = "onCanceledPraiseFaith";
    String METHOD_ON_IS_LIKED = "onIsLiked";
}
