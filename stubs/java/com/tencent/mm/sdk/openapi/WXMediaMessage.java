// Stand-in for the messaging app's SDK (served by no registry): called members only.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	static final int THUMB_LIMIT = 32 * 1024;
	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	boolean checkArgs() {
		return mediaObject != null && mediaObject.checkArgs() && (thumbData == null || thumbData.length <= THUMB_LIMIT);
	}

	public interface IMediaObject {
		default boolean checkArgs() {
			return true;
		}
	}
}
