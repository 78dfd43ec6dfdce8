package com.yandex.div.lottie;

public final class R {
  private R() {}

  public static final class id {
    public static int lottie_on_attach_to_window_listener = 2131364616;

    private id() {}
  }
}
