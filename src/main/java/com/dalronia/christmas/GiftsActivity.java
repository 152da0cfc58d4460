/*
 * Shows one of nine card images at a time, lets the user step backward and forward through them in
 * a circle, and shares the current card through the system chooser. The index indis is the only
 * state the three listeners share: back and next move it with wraparound, and send turns the card
 * at that index into a resource URI.
 */
package com.dalronia.christmas;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

public class GiftsActivity extends ActionBarActivity {
	int[] cards = { R.drawable.card, R.drawable.card2, R.drawable.card3,
			R.drawable.card4, R.drawable.card5, R.drawable.card6,
			R.drawable.card7, R.drawable.card8, R.drawable.card9 };
	ImageView iv;
	/**
	 * Kept between 0 and cards.length - 1 by the wrap checks in both step listeners.
	 */
	int indis = 0;
	Button bBack, bSend, bNext;
	AlphaAnimation alpha = new AlphaAnimation(0.2f, 1.0f);
	Drawable mDrawable;
	Uri uri;
	Intent shareIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gifts);
		
		alpha.setDuration(500);
		
		iv = (ImageView) findViewById(R.id.imageView);
		bBack = (Button) findViewById(R.id.buttonBack);
		bSend = (Button) findViewById(R.id.buttonSend);
		bNext = (Button) findViewById(R.id.buttonNext);
		
		iv.setBackgroundResource(cards[indis]);

		bBack.setOnClickListener(new PreviousCardListener());
		bNext.setOnClickListener(new NextCardListener());

		shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/jpg");
		bSend.setOnClickListener(new ShareCardListener());

	}

	class PreviousCardListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			bBack.startAnimation(alpha);
			indis--;

			// Stepping back from the first card wraps to the last: indis 0 becomes -1, then 8.
			if (indis < 0) {
				indis = cards.length - 1;
			}

			iv.setBackgroundResource(cards[indis]);
		}
	}

	class NextCardListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			bNext.startAnimation(alpha);
			indis++;

			// Stepping past the last card wraps to the first: indis 8 becomes 9, then 0.
			if (indis >= cards.length) {
				indis = 0;
			}

			iv.setBackgroundResource(cards[indis]);
		}
	}

	class ShareCardListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			bSend.startAnimation(alpha);

			// The URI is built from the drawable's numeric resource id; putExtra replaces the
			// previous stream on each press, so the one intent made in onCreate can be reused.
			shareIntent.putExtra(
					Intent.EXTRA_STREAM,
					Uri.parse("android.resource://com.dalronia.christmas/"
							+ cards[indis]));
			startActivity(Intent.createChooser(shareIntent,
					getString(R.string.sendgiftdialog)));

		}
	}

}
