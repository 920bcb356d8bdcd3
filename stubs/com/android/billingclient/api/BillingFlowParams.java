// Stand-in for Play Billing's BillingFlowParams (not the real library): the product a purchase
// flow is for, named by its product id (the real library takes the product's details instead).
package com.android.billingclient.api;

public class BillingFlowParams {

    final String productId;

    private BillingFlowParams(String productId) {
        this.productId = productId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String productId;

        private Builder() {
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(productId);
        }
    }
}
