/*
 * An order just created: the id to poll and the data to pass to the pay channel.
 */
package com.telrevex.office.net.res;

public class CreateOrderRes {

    private OrderVoBean orderVo;

    public OrderVoBean getOrderVo() {
        return orderVo;
    }

    /**
     * id and paymentData are only filled from the JSON; they have no setters.
     */
    public static class OrderVoBean {
        /**
         * A numeric string.
         */
        private String id;
        /**
         * What the pay channel needs: Alipay's order string, or WeChat's order as JSON.
         */
        private String paymentData;

        public String getId() {
            return id;
        }

        public String getPaymentData() {
            return paymentData;
        }
    }
}
