package cn.selrevik.app.wxapi

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

/** Opens a WeChat mini program; [MiniProgramType] is the build of it to open. */
object WXMiniProgramLauncher {
    enum class MiniProgramType(val value: Int) {
        RELEASE(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE),
        TEST(WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST),
        PREVIEW(WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW),
    }
}
