package com.telrevex.office.base;

import androidx.lifecycle.ViewModel;

/**
 * 顶级ViewModel
 */
public class BaseViewModel extends ViewModel {
}
