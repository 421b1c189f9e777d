/*
 * Stand-in for the native libraries that main and application load (libgame.so, the compiled
 * Cocos2d-x game, and libmegjb.so, its native helper). This repository does not have them; the
 * build compiles this empty file into both so that System.loadLibrary finds a library.
 */
