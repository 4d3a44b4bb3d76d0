// Stand-in for the Audience Network SDK's load configuration: it carries the listener that a
// load answers, and serves as its own builder.
package com.facebook.ads;

public class LoadAdConfig<L extends AdListener> {
	L listener;

	public LoadAdConfig<L> withAdListener(L listener) {
		this.listener = listener;
		return this;
	}

	public LoadAdConfig<L> build() {
		return this;
	}
}
