/*
 * Drives the text-to-PDF screen: a create tap with nothing typed only raises a prompt toast, then
 * two lines of mixed Chinese and Latin text become the single file in the output folder, whose
 * text read back must equal the input.
 */
package com.telrevex.office.ui.activity;

import static org.junit.Assert.assertEquals;

import com.telrevex.office.R;
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.JumpUtils;

import org.junit.Test;

import java.io.File;

public class TxtToPdfActivityTest extends ToolTest {

    @Test
    public void typedChineseTextBecomesPdf() throws Exception {
        JumpUtils.goTxtToPdf();
        TxtToPdfActivity screen = next(TxtToPdfActivity.class);
        click(screen, R.id.tv_create);
        waitForShownToast("请输入内容");
        String text = "你好，世界！这是一份PDF。\nSecond line 第二行";
        type(screen, R.id.ed_txt, text);
        click(screen, R.id.tv_create);
        assertFinishedWith(screen, "生成成功");
        File[] made = new File(FileUtil.getCreatePath()).listFiles();
        assertEquals(1, made.length);
        assertEquals(text, text(made[0]).trim());
    }
}
