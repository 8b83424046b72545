// Stand-in for Vault's Economy: the stand-in server registers one provider (see Server).
package net.milkbowl.vault.economy;

public interface Economy {
    void depositPlayer(String playerName, double amount);
}
