/*
 * Covers the two upload screens reached from a details screen's menu. Menu item 1 uploads photos:
 * picked files fill a grid, the upload finishes the screen, and the sale details then show the
 * photos in a carousel. Menu item 2 uploads a floor plan: it is read from a content Uri, shown,
 * and later seen in the plan viewer and in a second upload screen. A failed upload keeps the
 * screen open with its pictures and a timeout message. Every test sets the city pictures first.
 */
package com.gardavex.rkbesf;

import static com.gardavex.rkbesf.DetailsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.gardavex.callback.countcall;
import com.gardavex.utils.esfhttputils;

/** Upload photos and a floor plan from the details screens' menu. */
public class UploadTest extends AppTest {
	private Application app;

	@Before
	public void setUp() {
		// The application gives the cache directory where the png files are written.
		app = RuntimeEnvironment.getApplication();
		cityPictures();
	}

	@Test
	public void uploadedPhotosShowInTheCarousel() throws Exception {
		ActivityController<saledescriptActivity> details = Robolectric.buildActivity(saledescriptActivity.class);
		// The house number is set before setup so the details screen sees it when it is created.
		countcall.count = "S0001";
		saledescriptActivity a = details.setup().get();
		waitFor(() -> text(a, "Village").length() > 0);
		dealmapActivity deal = openFromMenu(a, 1, dealmapActivity.class);
		assertEquals("上传实景图", text(deal, "Title"));
		// The photo count starts at 0, so the two photos added below are the only ones.
		assertEquals("已有实景图0张", text(deal, "toastTv"));

		deal.findViewById(R.id.upmap).performClick();
		Intent picker = shadowOf(deal).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		Intent picked = new Intent();
		// Two file Uris in one ClipData stand for a multiple selection, which fills two grid
		// cells.
		ClipData clip = ClipData.newRawUri("", Uri.fromFile(png(app.getCacheDir(), "a.png")));
		clip.addItem(new ClipData.Item(Uri.fromFile(png(app.getCacheDir(), "b.png"))));
		picked.setClipData(clip);
		shadowOf(deal).receiveResult(picker, Activity.RESULT_OK, picked);
		GridView grid = (GridView) deal.findViewById(R.id.gv_img);
		waitFor(() -> grid.getChildCount() == 2 && width(((ImageView) grid.getChildAt(1)).getDrawable()) == 37);

		// RightGroup uploads the grid, then the screen finishes with the success toast.
		deal.findViewById(R.id.RightGroup).performClick();
		waitFor(() -> deal.isFinishing());
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

		// Pause and resume make the details screen load again; the placeholder image is hidden and
		// the pager has one page per uploaded photo.
		details.pause().resume();
		waitFor(() -> a.findViewById(R.id.lunboImg).getVisibility() == View.GONE);
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager_banner);
		assertEquals(2, pager.getAdapter().getCount());
		waitFor(() -> width(((ImageView) pager.getChildAt(0)).getDrawable()) == 37);
	}

	@Test
	public void uploadedFloorPlanShowsInTheViewer() throws Exception {
		ActivityController<leasedescriptActivity> details = Robolectric.buildActivity(leasedescriptActivity.class);
		countcall.count = "R0003";
		leasedescriptActivity a = details.setup().get();
		waitFor(() -> text(a, "Village").length() > 0);
		typemapActivity type = openFromMenu(a, 2, typemapActivity.class);
		assertEquals("上传户型图", text(type, "Title"));

		type.findViewById(R.id.choosemap).performClick();
		Intent picker = shadowOf(type).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, picker.getAction());
		// The picker hands back a content Uri.
		Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
		byte[] data = Files.readAllBytes(png(app.getCacheDir(), "plan.png").toPath());
		// Registering the stream means opening the Uri yields the png bytes written just before.
		shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(data));
		shadowOf(type).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
		ImageView shown = (ImageView) type.findViewById(R.id.typeImg);
		waitFor(() -> width(shown.getDrawable()) == 37);

		type.findViewById(R.id.RightGroup).performClick();
		waitFor(() -> type.isFinishing());
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

		details.pause().resume();
		// The click is repeated inside the condition until a started activity is seen, since the
		// plan may not be loaded when the first tap comes.
		waitFor(() -> {
			a.findViewById(R.id.HouseGroup).performClick();
			return shadowOf(a).getNextStartedActivity() != null;
		});
		// The viewer is built without the started intent and must still show the uploaded plan.
		HouseTypeActivity viewer = Robolectric.buildActivity(HouseTypeActivity.class).setup().get();
		waitFor(() -> width(((ImageView) viewer.findViewById(R.id.div_main)).getDrawable()) == 37);
		// Uploading again starts from the current plan.
		typemapActivity again = openFromMenu(a, 2, typemapActivity.class);
		waitFor(() -> width(((ImageView) again.findViewById(R.id.typeImg)).getDrawable()) == 37);
	}

	@Test
	public void failedUploadStaysWithAMessage() throws Exception {
		saledescriptActivity a = open(saledescriptActivity.class, "S0001");
		dealmapActivity deal = openFromMenu(a, 1, dealmapActivity.class);
		// With no picture chosen, upload only raises a toast and the screen stays.
		deal.findViewById(R.id.RightGroup).performClick();
		assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

		deal.findViewById(R.id.upmap).performClick();
		// A single Uri set as the intent's data counts as one picture, so the grid holds 1.
		Intent picked = new Intent().setData(Uri.fromFile(png(app.getCacheDir(), "c.png")));
		shadowOf(deal).receiveResult(shadowOf(deal).getNextStartedActivity(), Activity.RESULT_OK, picked);
		// Port 1 on the local host refuses the connection, so the upload fails.
		esfhttputils.BaseUrl = "http://127.0.0.1:1/esf/";
		deal.findViewById(R.id.RightGroup).performClick();
		waitFor(() -> "连接超时,请检查网络连接设置".equals(ShadowToast.getTextOfLatestToast()));
		// On failure the screen stays open and keeps its one picture for another try.
		assertFalse(deal.isFinishing());
		assertEquals(1, ((GridView) deal.findViewById(R.id.gv_img)).getAdapter().getCount());
	}

	/** Opens the details menu, taps an item and starts the screen it opens. */
	private static <T extends Activity> T openFromMenu(Activity details, int item, Class<T> type) {
		// RightGroup on the details screen opens the menu list, and item is the list position that
		// is clicked.
		details.findViewById(R.id.RightGroup).performClick();
		shadowOf((ListView) details.findViewById(R.id.zhanshi)).performItemClick(item);
		Intent next = shadowOf(details).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		// The screen is built from the intent the tap started, after checking it names the
		// expected class.
		return Robolectric.buildActivity(type, next).setup().get();
	}
}
