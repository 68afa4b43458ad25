/*
 * Data binding mapper that merges in only the androidx base adapters mapper. Its static block
 * creates an empty SparseIntArray and keeps no reference to it.
 */
package com.mimeza.fromm.fan;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.MergedDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends MergedDataBinderMapper
{
  static
  {
    new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies()
  {
    final ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
