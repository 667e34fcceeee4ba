// Stand-in for the game client's API, which can't be had here: the chat types the plug-in and its scenes use.
package net.runelite.api;

public enum ChatMessageType
{
    GAMEMESSAGE,
    SPAM
}
