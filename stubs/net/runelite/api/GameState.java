// Stand-in for the game client's API, which can't be had here: the game states a scene can set.
package net.runelite.api;

public enum GameState
{
    LOGIN_SCREEN,
    LOGGED_IN
}
