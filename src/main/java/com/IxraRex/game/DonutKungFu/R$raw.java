package com.IxraRex.game.DonutKungFu;

public final class R$raw {
  public static final int cover_monkey = 0x7f050000;

  public static final int game_beat = 0x7f050001;

  public static final int pick = 0x7f050002;

  public static final int pick1 = 0x7f050003;

  public static final int pick2 = 0x7f050004;

  public static final int pickbig = 0x7f050005;

  public static final int wrong = 0x7f050006;
}
