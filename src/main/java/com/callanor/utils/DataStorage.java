/*
 * Holds process-wide static state: a session-screen flag, and image and network lists shared
 * between classes in memory.
 */
package com.callanor.utils;

import com.callanor.model.Image;
import com.callanor.model.Network;

import java.util.ArrayList;

public class DataStorage {
    public static boolean showSessionScreen = false;
    public static ArrayList<Image> imageList = new ArrayList<>();
    public static ArrayList<Network> networkList = new ArrayList<>();
}
