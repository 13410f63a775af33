/*
 * The order status answer, polled after payment.
 */
package com.telrevex.office.net.res;

public class OrderStatus {

    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        /**
         * 1 unpaid, 2 paid, 3 refunded, 4 closed.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
