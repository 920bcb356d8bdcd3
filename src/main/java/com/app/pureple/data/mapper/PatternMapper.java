/*
 * Converts pattern rows exactly as FilterMapper does, adding nothing.
 */
package com.app.pureple.data.mapper;

public class PatternMapper extends FilterMapper {
}
