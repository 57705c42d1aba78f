/* Stand-in for the Baidu platform's item to pay for: see DKPlatform. */
package com.duoku.platform.single.item;

public class GamePropsInfo {

    public final String propsId;
    public final String price;
    public final String title;
    public final String userData;
    public String thirdPay;

    public GamePropsInfo(String propsId, String price, String title, String userData) {
        this.propsId = propsId;
        this.price = price;
        this.title = title;
        this.userData = userData;
    }

    public void setThirdPay(String thirdPay) {
        this.thirdPay = thirdPay;
    }
}
