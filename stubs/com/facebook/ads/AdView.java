// Stand-in for the Audience Network SDK's banner: a plain full-width view of the size's height.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
	private final AdSize size;
	private final AdLoader loader;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		this.size = size;
		this.loader = new AdLoader(this, placementId);
	}

	public LoadAdConfig<AdListener> buildLoadAdConfig() {
		return new LoadAdConfig<>();
	}

	/**
	 * Unlike the real SDK, no network request is made: any non-blank placement id fills.
	 */
	public void loadAd(LoadAdConfig<AdListener> config) {
		loader.load(config.listener);
	}

	public void destroy() {
		loader.destroy();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (size.height * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
