// Stand-in for the com.zenvitec SDK's user profile (absent): user id, gender and birth year sent with requests.
package com.zenvitec.buzzad.benefit.core.models;

public class UserProfile {
    public enum Gender {
        MALE,
        FEMALE
    }

    private final String userId;
    private final Gender gender;
    private final int birthYear;

    private UserProfile(String userId, Gender gender, int birthYear) {
        this.userId = userId;
        this.gender = gender;
        this.birthYear = birthYear;
    }

    public String getUserId() {
        return userId;
    }

    public Gender getGender() {
        return gender;
    }

    public int getBirthYear() {
        return birthYear;
    }

    /** The stand-in session is the user the app named (see AuthManager.hasSession): keyed by the user id. */
    public String getSessionKey() {
        return userId;
    }

    /** The advertising id: the stand-in has none of its own and uses the user id. */
    public String getAdId() {
        return userId;
    }

    /** The device id the SDK's server would give: none in the stand-in. */
    public Long getUserDeviceId() {
        return null;
    }

    /** Not registered until the app has named its user. */
    public boolean isNotRegistered() {
        return userId == null;
    }

    public static class Builder {
        private String userId;
        private Gender gender;
        private int birthYear;

        /** Starts from the given profile's values; null starts empty. */
        public Builder(UserProfile profile) {
            if (profile != null) {
                userId = profile.userId;
                gender = profile.gender;
                birthYear = profile.birthYear;
            }
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder gender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public Builder birthYear(int birthYear) {
            this.birthYear = birthYear;
            return this;
        }

        public UserProfile build() {
            return new UserProfile(userId, gender, birthYear);
        }
    }
}
