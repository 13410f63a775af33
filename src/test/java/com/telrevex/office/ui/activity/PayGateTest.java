/*
 * Logs in as a charged user and marks the free use as spent. It then drives the merge, photo,
 * image-to-PDF and text tools to their start buttons and checks that each opens the pay screen
 * without writing any output. Finally it makes the user VIP by editing the stored login info, and
 * repeats the text tool, which now succeeds.
 */
package com.telrevex.office.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrevex.office.APPConfig;
import com.telrevex.office.R;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.SPUtils;

import org.junit.Test;

import java.io.File;

/** With charging on, no VIP and the free use spent, every tool screen sends the user to pay. */
public class PayGateTest extends ToolTest {

    @Test
    public void spentFreeUseSendsEveryToolToPayUntilVip() throws Exception {
        login();
        // With this stored flag set to false, the one free conversion counts as already used.
        SPUtils.setParam("freeCount", false);

        JumpUtils.goMerge();
        MergePdfActivity merge = next(MergePdfActivity.class);
        pick(merge, R.id.tv_merge_file1, pdf("first.pdf", "A"));
        pick(merge, R.id.tv_merge_file2, pdf("second.pdf", "B"));
        click(merge, R.id.tv_merge);
        assertSentToPay();

        File shot = image("shot.png", 0xff3366cc);
        JumpUtils.goPhotoToPdf(0, shot.getPath());
        click(next(PhotoChangeActivity.class), R.id.tv_photo_change);
        assertSentToPay();

        JumpUtils.goChangeToPdf(13, "图片转PDF");
        ChangeToPdfActivity image = next(ChangeToPdfActivity.class);
        pick(image, R.id.cv_do_select_file, shot);
        click(image, R.id.tv_do_change);
        assertSentToPay();

        JumpUtils.goTxtToPdf();
        TxtToPdfActivity txt = next(TxtToPdfActivity.class);
        // The text screen stays open after the pay screen is started, so the same `txt` screen is
        // tapped again once the user is VIP.
        type(txt, R.id.ed_txt, "文字");
        click(txt, R.id.tv_create);
        assertSentToPay();
        assertEquals(0, createdCount());

        String info = (String) SPUtils.getParam("logininfo", "");
        // This moves `expireTime` in the stored login JSON from 0 to one minute ahead, which turns
        // `isVip` true. If the stored text lacks the exact `"expireTime":0`, nothing is replaced
        // and the next assertion fails.
        SPUtils.setParam("logininfo", info.replace("\"expireTime\":0", "\"expireTime\":" + (System.currentTimeMillis() + 60000)));
        assertTrue(APPConfig.isVip());
        click(txt, R.id.tv_create);
        assertFinishedWith(txt, "生成成功");
        assertEquals(1, createdCount());
    }
}
