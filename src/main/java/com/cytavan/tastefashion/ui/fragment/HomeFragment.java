package com.cytavan.tastefashion.ui.fragment;

/**
 * Holder of the CircleTag type. The old home fragment itself is not used any more: FrontPageFragment
 * is the home tab, and it only keeps a list of CircleTag.
 */
public class HomeFragment {

	/**
	 * Private constructor: the class only holds CircleTag and is never instantiated.
	 */
	private HomeFragment() {
	}

	/**
	 * A tag of the home page's circle (carousel) section. FrontPageFragment only declares and
	 * creates a list of them, so it carries no data.
	 */
	public static class CircleTag {
	}
}
