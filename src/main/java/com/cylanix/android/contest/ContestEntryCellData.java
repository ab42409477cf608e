/*
 * Holds the display values of one row in a contest entries list and is the type
 * ContestEntryCellDataFactory returns. All fields are public and mutable, with non-null defaults.
 * copy and clone both give a shallow copy. equals and hashCode compare the row's content but leave
 * out scoreDelta, entryChanged and lastModified, so cells differing only in those count as equal.
 */
package com.cylanix.android.contest;

import com.cylanix.android.core.DecimalString;

public class ContestEntryCellData implements  Cloneable {

    public int pprPercentage = 0;
    /**
     * Strings start empty, and the DecimalStrings start with two empty parts, because equals and
     * hashCode call methods on them without null checks. Setting any of them to null makes those
     * methods throw NullPointerException.
     */
    public String username = "";
    public String avatarUri = "";
    public String rank = "";
    public String prizeText = "";
    public String entryUrl = "";
    public String generatedRank = "";
    /**
     * With no initializer, trophy starts false like the other booleans.
     */
    public boolean trophy;
    public boolean wonPrize = false;
    public boolean isThisUser = false;
    public boolean isFinal = false;
    public DecimalString score = new DecimalString("", "");
    public boolean isUpcoming = false;

    public boolean entryUpdated = false;
    public DecimalString scoreDelta = new DecimalString("", "");
    public boolean isPositiveScoreChange = false;
    public boolean entryChanged = false;
    public long lastModified = 0L;

    /**
     * Object.clone copies every field as is, so the copy shares the same strings and DecimalString
     * objects. The class implements Cloneable, so the catch branch is not reached.
     */
    public ContestEntryCellData copy(){
        try {
            return (ContestEntryCellData) super.clone();
        } catch (CloneNotSupportedException e){
            //should never happen.
            return this;
        }
    }

    @Override
    public Object clone() {
        // Delegates to copy, so both entry points give the same shallow copy.
        return copy();
    }

    @Override
    public String toString() {
        return "ContestEntryCellData{" +
                "pprPercentage=" + pprPercentage +
                ", username='" + username + '\'' +
                ", avatarUri='" + avatarUri + '\'' +
                ", rank='" + rank + '\'' +
                ", prizeText='" + prizeText + '\'' +
                ", entryUrl='" + entryUrl + '\'' +
                ", generatedRank='" + generatedRank + '\'' +
                ", trophy=" + trophy +
                ", wonPrize=" + wonPrize +
                ", isThisUser=" + isThisUser +
                ", isFinal=" + isFinal +
                ", score=" + score +
                ", isUpcoming=" + isUpcoming +
                ", entryUpdated=" + entryUpdated +
                ", scoreDelta=" + scoreDelta +
                ", isPositiveScoreChange=" + isPositiveScoreChange +
                ", entryChanged=" + entryChanged +
                ", lastModified=" + lastModified +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a class check, so a subclass instance can compare equal to a
        // plain cell with the same fields.
        if (!(o instanceof ContestEntryCellData)) return false;

        ContestEntryCellData that = (ContestEntryCellData) o;

        // The booleans and the int are compared first, and then the strings and score, which need
        // method calls.
        if (entryUpdated != that.entryUpdated) return false;
        if (isFinal != that.isFinal) return false;
        if (isPositiveScoreChange != that.isPositiveScoreChange) return false;
        if (isThisUser != that.isThisUser) return false;
        if (isUpcoming != that.isUpcoming) return false;
        if (pprPercentage != that.pprPercentage) return false;
        if (trophy != that.trophy) return false;
        if (wonPrize != that.wonPrize) return false;
        if (!avatarUri.equals(that.avatarUri)) return false;
        if (!entryUrl.equals(that.entryUrl)) return false;
        if (!generatedRank.equals(that.generatedRank)) return false;
        if (!prizeText.equals(that.prizeText)) return false;
        if (!rank.equals(that.rank)) return false;
        if (!score.equals(that.score)) return false;
        if (!username.equals(that.username)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix, starting from pprPercentage. Booleans add 1 or 0.
        // scoreDelta, entryChanged and lastModified are left out, as equals leaves them out.
        int result = pprPercentage;
        // For pprPercentage 2 and an empty username, this step gives 31 * 2 + 0 = 62, since an
        // empty string hashes to 0.
        result = 31 * result + username.hashCode();
        result = 31 * result + avatarUri.hashCode();
        result = 31 * result + rank.hashCode();
        result = 31 * result + prizeText.hashCode();
        result = 31 * result + entryUrl.hashCode();
        result = 31 * result + generatedRank.hashCode();
        result = 31 * result + (trophy ? 1 : 0);
        result = 31 * result + (wonPrize ? 1 : 0);
        result = 31 * result + (isThisUser ? 1 : 0);
        result = 31 * result + (isFinal ? 1 : 0);
        result = 31 * result + score.hashCode();
        result = 31 * result + (isUpcoming ? 1 : 0);
        result = 31 * result + (entryUpdated ? 1 : 0);
        result = 31 * result + (isPositiveScoreChange ? 1 : 0);
        return result;
    }
}
