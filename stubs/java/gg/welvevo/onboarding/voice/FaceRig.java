// Stand-in for the server's onboarding mod's FaceRig (it can't be had here): the mouth shapes.
package gg.welvevo.onboarding.voice;

public class FaceRig {
    public enum Shape { REST, AH, AA, EE, L, MBP, OO, FV }
}
