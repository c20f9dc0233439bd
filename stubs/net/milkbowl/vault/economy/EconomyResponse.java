// Vault API stand-in.
package net.milkbowl.vault.economy;

public class EconomyResponse {}
