package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK's shared mini program card. */
public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType;
}
