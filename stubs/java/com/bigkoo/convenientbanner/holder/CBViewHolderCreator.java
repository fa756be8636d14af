// Stand-in for ConvenientBanner's CBViewHolderCreator (library not served): one Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Holder createHolder();
}
