/*
 * The login answer: the user's token, the payment switches and the product expiry. id and username
 * are parsed but have no getters, so nothing reads them through this class.
 */
package com.telrevex.office.net.res;

public class LoginRes {

    private UserVoBean userVo;

    public UserVoBean getUserVo() {
        return userVo;
    }

    /**
     * Every field here is only filled from the JSON; none has a setter.
     */
    public static class UserVoBean {
        private long id;
        private String username;
        private String token;
        private ConfigBean config;
        private ProductFeatureBean productFeature;

        public String getToken() {
            return token;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public ProductFeatureBean getProductFeature() {
            return productFeature;
        }

        /**
         * The switches arrive as ints rather than booleans, and an absent one reads as 0. wxAppid
         * and kfqq are strings that stay null when absent.
         */
        public static class ConfigBean {
            private int isCharge;
            private int isAlipay;
            private int isWchat;
            private String wxAppid;
            private String kfqq;

            public int getIsCharge() {
                return isCharge;
            }

            public int getIsAlipay() {
                return isAlipay;
            }

            public int getIsWchat() {
                return isWchat;
            }

            public String getWxAppid() {
                return wxAppid;
            }

            public String getKfqq() {
                return kfqq;
            }
        }

        /**
         * Reads as 0 when the JSON leaves the field out.
         */
        public static class ProductFeatureBean {
            /**
             * Epoch milliseconds; 0 until a product is bought.
             */
            private long expireTime;

            public long getExpireTime() {
                return expireTime;
            }
        }
    }
}
