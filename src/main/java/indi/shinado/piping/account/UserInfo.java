/*
 * A user's id, nickname and premium flags, as stored by UserManager.
 */
package indi.shinado.piping.account;

/** A signed-in user. */
public class UserInfo {
    public String id;
    public String nickName;
    public boolean isPremium;
    public boolean isVIPPremium;
}
