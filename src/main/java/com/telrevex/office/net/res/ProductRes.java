/*
 * The products on sale, in the order PayAdapter shows and indexes them.
 */
package com.telrevex.office.net.res;

import java.util.List;

public class ProductRes {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private long id;
        private String productName;
        /**
         * A string that PayAdapter prints after "¥".
         */
        private String price;
        /**
         * Shown unchanged in the product row.
         */
        private String productDesc;

        public long getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public String getProductDesc() {
            return productDesc;
        }
    }
}
