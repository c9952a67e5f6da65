/*
 * Robolectric tests of the SDK screens: the login ad must set PPayCenter.sk_id, report a view and
 * a click to the stat service, open its jump link and close itself after four seconds; the payment
 * fragments must show their content. A TestSupport.Server rule supplies the local SDK server whose
 * received requests are checked.
 */
package com.calrarex.pay.pa.activity;

import static com.xf.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.calrarex.pay.R;
import com.calrarex.pay.core.JsonMapper;
import com.calrarex.pay.pa.business.PPayCenter;
import com.calrarex.pay.pa.dto.LoginAd;
import com.xf.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Rule
	public final TestSupport.Server up = new TestSupport.Server();

	private AdvertActivity showAd() {
		TestSupport.launch();
		// Only sk_id, close_img and jump_url are set, and the close image is served from the local
		// server's port.
		LoginAd ad = JsonMapper.getInstance().fromJson("{\"sk_id\":\"sk9\",\"close_img\":\"http://127.0.0.1:" + SdkServer.PORT
				+ "/img/close.png\",\"jump_url\":\"http://example.invalid/jump\"}", LoginAd.class);
		return Robolectric.buildActivity(AdvertActivity.class, new Intent().putExtra("ad", ad)).setup().get();
	}

	private boolean stat(String event) {
		// True once the server has recorded a stat request that names both the event and sk9.
		return up.server.received.stream().anyMatch(r -> r.startsWith("stat ") && r.contains(event) && r.contains("sk9"));
	}

	@Test
	public void adReportsViewAndClosesAfterFourSeconds() throws Exception {
		AdvertActivity activity = showAd();
		assertEquals("sk9", PPayCenter.sk_id);
		// The report leaves from a worker thread, so the test waits for it instead of checking at
		// once.
		await(() -> stat("show_login_big_img"));
		// Advances the main looper clock: at 3.9 s the activity is still open and at 4.0 s it is
		// finishing, which pins the auto-close delay to four seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertTrue(!activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tapOpensJumpUrlAndReportsClick() throws Exception {
		AdvertActivity activity = showAd();
		activity.findViewById(R.id.img).performClick();
		// The tap must start an ACTION_VIEW intent for jump_url and also finish the activity.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.invalid/jump", view.getDataString());
		assertTrue(activity.isFinishing());
		await(() -> stat("click_login_big_img"));
	}

	@Test
	public void closeButtonFinishes() {
		AdvertActivity activity = showAd();
		activity.findViewById(R.id.close).performClick();
		assertTrue(activity.isFinishing());
	}

	private View show(Fragment fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// Runs the commit now, so the fragment's view exists before getView is read.
		activity.getSupportFragmentManager().executePendingTransactions();
		return fragment.getView();
	}

	@Test
	public void alipayFragmentShowsMessageAndImage() {
		View view = show(new AlipayFragment());
		assertEquals("确认无误后去支付宝付款", ((TextView) view.findViewById(R.id.message)).getText().toString());
		// Reads the drawable's resource id through its shadow, since Drawable itself does not
		// expose it.
		assertEquals(R.drawable.papasdk_alipay_back_image,
				shadowOf(((ImageView) view.findViewById(R.id.image_icon)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void creditCardFragmentShowsTwelveBanksInOrder() {
		GridView grid = (GridView) show(new CreditCardFragment()).findViewById(R.id.grideView);
		String[] banks = { "工商银行", "建设银行", "招商银行", "中国银行", "光大银行", "邮政银行", "兴业银行", "广发银行", "浦发银行",
				"民生银行", "中信银行", "平安银行" };
		ListAdapter adapter = grid.getAdapter();
		assertEquals(banks.length, adapter.getCount());
		for (int i = 0; i < banks.length; i++) {
			// Each cell is built without a recycled view, so its name reflects position i, which
			// checks the order as well as the count.
			View cell = adapter.getView(i, null, grid);
			assertEquals(banks[i], ((TextView) cell.findViewById(R.id.union_name)).getText().toString());
		}
	}
}
