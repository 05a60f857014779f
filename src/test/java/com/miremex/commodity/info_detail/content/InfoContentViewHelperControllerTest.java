/*
 * A Robolectric test loads item 1's detail through the real network loader from a fake shop
 * server, then hands it to the content controller and checks the texts it renders into a plain
 * FrameLayout. The frame sits inside a ScrollView set as a bare activity's content, so the
 * controller's views are attached to a window. Several parts render after later loads, so the test
 * waits for one post's text before it asserts on the title, price and post-count label.
 */
package com.miremex.commodity.info_detail.content;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.miremex.TestSupport;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.nfts.net.impl.GetNewInfoDetialNetData;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoContentViewHelperControllerTest {

    /** All texts under v, one a line. */
    private static String texts(View v) {
        // Collects depth-first, one line per TextView. A layout holding a title and a price gives
        // "title\nprice\n", which lets contains() match any single label.
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void showsTheServersDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShopServer server = TestSupport.startServer(app);
        // The finally block stops the server even when a wait or assertion fails.
        try {
            Activity act = Robolectric.buildActivity(Activity.class).setup().get();
            ScrollView scroll = new ScrollView(act);
            FrameLayout parent = new FrameLayout(act);
            scroll.addView(parent);
            act.setContentView(scroll);
            InfoContentViewHelperController controller = new InfoContentViewHelperController(parent);
            // The one-element array lets the anonymous listener store the loaded model; a local
            // variable could not be assigned from inside it.
            final InfoDetailModelV32[] detail = new InfoDetailModelV32[1];
            GetNewInfoDetialNetData net = new GetNewInfoDetialNetData(act);
            net.setOnBeanDataListener(new OnBeanDataListener<InfoDetailModelV32>() {
                public void onSuccess(InfoDetailModelV32 m) { detail[0] = m; }
                public void onTimeout() { }
                public void onEmpty() { }
                public void onMessage(String message) { }
                public void onComplete() { }
            });
            // getData only starts the request; onSuccess fills the holder later, and the wait
            // below polls for it.
            net.getData(1);
            TestSupport.idleUntil(() -> detail[0] != null);
            controller.setInfoDetailData(detail[0]);
            // One post's text is the last part to appear, so once it is present the whole detail
            // has been rendered.
            TestSupport.idleUntil(() -> texts(parent).contains("码数正，穿着很轻。"));
            String shown = texts(parent);
            assertTrue(shown, shown.contains("Nike Air Zoom Pegasus 33 男款跑鞋"));
            assertTrue(shown, shown.contains("￥459.00~529.00"));
            assertTrue(shown, shown.contains("比友跟帖 3"));
            // Called after the asserts so the controller releases whatever it started for this
            // detail before the server stops.
            controller.onDestroy();
        } finally {
            TestSupport.stopServer(server);
        }
    }
}
