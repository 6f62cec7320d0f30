/*
 * Holds a user profile in six final fields, usually filled through the nested Builder, whose build
 * passes its current values to the constructor. The constructor accepts null for every field, so
 * any property never set on the Builder reads back as null. Each field can be set two ways: plain
 * setters that accept null, or fluent methods that reject null and return the same Builder for
 * chaining.
 */
package com.zennenix.sdk.core.models;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

@Keep
public final class ApplicationUser {
  public final String userId;
  public final ApplicationUserGender gender;
  public final Integer yearOfBirth;
  public final String email;
  public final String phoneNumber;
  /**
   * The map reference given is stored as is, not copied, so later changes to that map show through
   * getOther.
   */
  public final Map<String, String> other;

  public final String getEmail() {
    return this.email;
  }

  public final ApplicationUserGender getGender() {
    return this.gender;
  }

  public final Map<String, String> getOther() {
    return this.other;
  }

  public final String getPhoneNumber() {
    return this.phoneNumber;
  }

  public final String getUserId() {
    return this.userId;
  }

  public final Integer getYearOfBirth() {
    return this.yearOfBirth;
  }

  public ApplicationUser(String userId, ApplicationUserGender gender, Integer yearOfBirth, String email, String phoneNumber, Map<String, String> other) {
    this.userId = userId;
    this.gender = gender;
    this.yearOfBirth = yearOfBirth;
    this.email = email;
    this.phoneNumber = phoneNumber;
    this.other = other;
  }

  /**
   * The marker argument is ignored; build calls this form and passes null for it.
   */
  public ApplicationUser(String userId, ApplicationUserGender gender, Integer yearOfBirth, String email, String phoneNumber, Map other, DefaultConstructorMarker marker) {
    this(userId, gender, yearOfBirth, email, phoneNumber, other);
  }

  public static final class Builder {
    public String userId;
    public ApplicationUserGender gender;
    public Integer yearOfBirth;
    public String email;
    public String phoneNumber;
    public Map<String, String> other;

    public final String getUserId() {
      return this.userId;
    }

    public final void setUserId(String userId) {
      this.userId = userId;
    }

    public final ApplicationUserGender getGender() {
      return this.gender;
    }

    public final void setGender(ApplicationUserGender gender) {
      this.gender = gender;
    }

    public final Integer getYearOfBirth() {
      return this.yearOfBirth;
    }

    public final void setYearOfBirth(Integer yearOfBirth) {
      this.yearOfBirth = yearOfBirth;
    }

    public final String getEmail() {
      return this.email;
    }

    public final void setEmail(String email) {
      this.email = email;
    }

    public final String getPhoneNumber() {
      return this.phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
    }

    public final Map<String, String> getOther() {
      return this.other;
    }

    public final void setOther(Map<String, String> other) {
      this.other = other;
    }

    /**
     * These fluent methods throw on null, unlike setUserId and the other plain setters, which can
     * clear a field back to null.
     */
    public final Builder userId(String userId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.userId = userId;
      return this;
    }

    public final Builder gender(ApplicationUserGender gender) {
      Intrinsics.checkNotNullParameter(gender, "gender");
      this.gender = gender;
      return this;
    }

    /**
     * Takes a primitive int, boxed on assignment, so it cannot clear the field, and there is no
     * range check: 0 or a negative year is stored as given.
     */
    public final Builder yearOfBirth(int yearOfBirth) {
      this.yearOfBirth = yearOfBirth;
      return this;
    }

    public final Builder email(String email) {
      Intrinsics.checkNotNullParameter(email, "email");
      this.email = email;
      return this;
    }

    public final Builder phoneNumber(String phoneNumber) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      this.phoneNumber = phoneNumber;
      return this;
    }

    public final Builder other(Map<String, String> other) {
      Intrinsics.checkNotNullParameter(other, "other");
      this.other = other;
      return this;
    }

    /**
     * Each call makes a new ApplicationUser from the current values, and the Builder stays usable;
     * results built before other is replaced share the same map.
     */
    public final ApplicationUser build() {
      return new ApplicationUser(this.userId, this.gender, this.yearOfBirth, this.email, this.phoneNumber, this.other, (DefaultConstructorMarker)null);
    }
  }
}
