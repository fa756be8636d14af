// Stand-in for ConvenientBanner's OnItemClickListener (library not served): a page was clicked.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
