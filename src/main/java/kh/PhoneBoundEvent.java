package kh;

/**
 * EventBus event posted once a phone number is bound to the account.
 */
public class PhoneBoundEvent {
    private final String phone;
    private final String areaCode;

    public PhoneBoundEvent(String phone, String areaCode) {
        this.phone = phone;
        this.areaCode = areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
