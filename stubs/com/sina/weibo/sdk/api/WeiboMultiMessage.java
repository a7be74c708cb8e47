// Stand-in for the Weibo SDK's WeiboMultiMessage (com.sina.weibo.sdk.api): the message to share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
