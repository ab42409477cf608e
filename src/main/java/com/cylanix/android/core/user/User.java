/*
 * Models the signed-in user's profile, points, balances and entry summaries as a mutable value
 * object. It is also an ApiDocumentEntity: the document id is stored as userId and the document
 * label as url. copy gives a duplicate whose summaries are separate objects, while equals and
 * hashCode cover all twelve fields.
 */
package com.cylanix.android.core.user;

import com.cylanix.android.core.api_document.ApiDocumentEntity;

import java.math.BigDecimal;

public class User implements ApiDocumentEntity, Cloneable {

    /**
     * Null until set through setDocumentId or directly; unlike the name and email fields it has no
     * default.
     */
    public String userId;
    public String url;
    public String userName = "";
    public String avatar;
    public String firstName = "";
    public String lastName = "";
    public String emailAddress = "";
    public int cylanixPoints = 0;
    /**
     * Money values start at zero rather than null, and the summaries start empty, so a new User
     * has no null numbers.
     */
    public BigDecimal pendingBonus = new BigDecimal(0);
    public BigDecimal accountBalance = new BigDecimal(0);
    public EntrySummary liveEntrySummary = new EntrySummary();
    public EntrySummary upcomingEntrySummary = new EntrySummary();

    public User() {

    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * super.clone() already copies each field by reference, which is enough for the strings and
     * BigDecimals since both are immutable; the two EntrySummary fields are then replaced with
     * their own copies, so changing a clone's counts leaves this user untouched. Both summaries
     * must be non-null here, although equals accepts nulls.
     */
    public final User copy() {
        try {
            User cloned = (User) super.clone();
            cloned.cylanixPoints = cylanixPoints;
            cloned.url = url;
            cloned.avatar = avatar;
            cloned.userId = userId;
            cloned.userName = userName;
            cloned.lastName = lastName;
            cloned.firstName = firstName;
            cloned.emailAddress = emailAddress;
            cloned.pendingBonus = pendingBonus;
            cloned.accountBalance = accountBalance;
            cloned.liveEntrySummary = liveEntrySummary.copy();
            cloned.upcomingEntrySummary = upcomingEntrySummary.copy();
            return cloned;
        } catch (CloneNotSupportedException e) {
            // This should never happen so return empty class
            return new User();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance is never equal to a
        // plain User, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        User authUser = (User) o;

        if (cylanixPoints != authUser.cylanixPoints) return false;
        // Each field is compared null-safely: two nulls match, one null does not; the BigDecimal
        // fields compare scale as well, so a balance of 10.0 differs from 10.00.
        if (accountBalance != null ? !accountBalance.equals(authUser.accountBalance) : authUser.accountBalance != null)
            return false;
        if (avatar != null ? !avatar.equals(authUser.avatar) : authUser.avatar != null)
            return false;
        if (emailAddress != null ? !emailAddress.equals(authUser.emailAddress) : authUser.emailAddress != null)
            return false;
        if (firstName != null ? !firstName.equals(authUser.firstName) : authUser.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(authUser.lastName) : authUser.lastName != null)
            return false;
        if (liveEntrySummary != null ? !liveEntrySummary.equals(authUser.liveEntrySummary) : authUser.liveEntrySummary != null)
            return false;
        if (pendingBonus != null ? !pendingBonus.equals(authUser.pendingBonus) : authUser.pendingBonus != null)
            return false;
        if (upcomingEntrySummary != null ? !upcomingEntrySummary.equals(authUser.upcomingEntrySummary) : authUser.upcomingEntrySummary != null)
            return false;
        if (url != null ? !url.equals(authUser.url) : authUser.url != null) return false;
        if (userId != null ? !userId.equals(authUser.userId) : authUser.userId != null)
            return false;
        if (userName != null ? !userName.equals(authUser.userName) : authUser.userName != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields as equals with the usual multiply-by-31 chain, a null
        // counting as 0, so equal users always hash alike.
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (emailAddress != null ? emailAddress.hashCode() : 0);
        result = 31 * result + cylanixPoints;
        result = 31 * result + (pendingBonus != null ? pendingBonus.hashCode() : 0);
        result = 31 * result + (accountBalance != null ? accountBalance.hashCode() : 0);
        result = 31 * result + (liveEntrySummary != null ? liveEntrySummary.hashCode() : 0);
        result = 31 * result + (upcomingEntrySummary != null ? upcomingEntrySummary.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AuthUser{" +
                "userId='" + userId + '\'' +
                ", url='" + url + '\'' +
                ", userName='" + userName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", cylanixPoints=" + cylanixPoints +
                ", pendingBonus=" + pendingBonus +
                ", accountBalance=" + accountBalance +
                ", liveEntrySummary=" + liveEntrySummary +
                ", upcomingEntrySummary=" + upcomingEntrySummary +
                '}';
    }


    @Override
    public final void setDocumentId(String id) {
        // The document id and userId are the same value; getDocumentId returns whatever was last
        // set here or assigned directly.
        userId = id;
    }

    @Override
    public final String getDocumentId() {
        return userId;
    }

    @Override
    public final void setDocumentLabel(String label) {
        // The label is kept in url, so setting a label replaces any url already held.
        url = label;
    }
}
