/*
 * Plain holder for a customer's type and non-boarding redemption count, both kept as strings and
 * reached only through the getters and setters.
 */
package com.zalmefen.connect.gamification.utils;

public class CustomerInfo {
    private String customerType;
    private String nonBoardingRedemptionCount;

    public String getCustomerType() {
        return customerType;
    }

    public String getNonBoardingRedemptionCount() {
        return nonBoardingRedemptionCount;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setNonBoardingRedemptionCount(String nonBoardingRedemptionCount) {
        this.nonBoardingRedemptionCount = nonBoardingRedemptionCount;
    }
}
