// Stand-in for the game's text renderer (class_327): drawing prints instead.
package net.minecraft;

public class class_327 {
}
