/*
 * Shares a video link. doCall reads the thumbnail path, video URL, title, description and scene at
 * indexes 0 to 4. sendVideo wraps the URL in a video object, adds a thumbnail from the local path
 * and returns what sendReq reports.
 */
package so.cuo.platform.wechat.fun;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXVideoObject;
import com.tencent.mm.sdk.platformtools.Util;

import so.cuo.platform.wechat.WeChatContext;

public class SendVideoMessage extends WeChatFun {

    @Override
    protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
        super.doCall(ctx, ps);

        String imagePath = getString(ps, 0);
        String videoURL = getString(ps, 1);
        String title = getString(ps, 2);
        String des = getString(ps, 3);
        int scene = getInt(ps, 4);

        // The video URL goes first and the thumbnail path fifth, not in the order the arguments
        // were read.
        boolean success = sendVideo(ctx.wxapi, videoURL, title, des, imagePath, scene);

        return fromBoolean(success);
    }

    private boolean sendVideo(IWXAPI api, String url, String title, String describe, String thumbUrl, int scene) {

        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = describe;

        // The thumbnail gates the send. A path that does not decode yields null here, and the
        // method returns false without contacting the API.
        Bitmap bmp = BitmapFactory.decodeFile(thumbUrl);
        boolean sendReq = false;

        if (null != bmp) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            bmp.recycle();
            thumbBmp.recycle();

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;

            sendReq = api.sendReq(req);
        }

        return sendReq;
    }

}
