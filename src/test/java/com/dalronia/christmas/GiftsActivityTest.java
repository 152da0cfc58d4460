/*
 * Checks the gift-card screen: Back and Next step through the cards with wrap-around, and Send
 * offers the shown card through a share chooser. The card on screen is read as the resource id
 * Robolectric records for the image view's background drawable.
 */
package com.dalronia.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftsActivityTest {
	GiftsActivity activity = Robolectric.setupActivity(GiftsActivity.class);

	@Test
	public void backAndNextWrapAround() {
		// Back from the first card wraps to card9, and Next from card9 wraps back to card.
		activity.bBack.performClick();
		assertEquals(R.drawable.card9, shown());

		activity.bNext.performClick();
		assertEquals(R.drawable.card, shown());
	}

	@Test
	public void sendSharesTheShownCardAsAnOpenableStream() throws Exception {
		// One Next from the first card shows card2, which the shared stream must decode to.
		activity.bNext.performClick();
		activity.bSend.performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.sendgiftdialog), chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the actual ACTION_SEND intent inside EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpg", share.getType());
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The Uri must open through the content resolver, and sameAs compares the decoded pixels
		// with the drawable resource.
		try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
			Bitmap sent = BitmapFactory.decodeStream(in);
			assertTrue(sent.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.card2)));
		}
	}

	private int shown() {
		return shadowOf(activity.iv.getBackground()).getCreatedFromResId();
	}
}
