// Stand-in for Play Billing's BillingFlowParams (not the real library): the product a purchase
// flow is for, named by its product id (the real library takes the product's details instead).
// Nothing is sold here, so the id is not kept.
package com.android.billingclient.api;

public class BillingFlowParams {

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public Builder setProductId(String productId) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
