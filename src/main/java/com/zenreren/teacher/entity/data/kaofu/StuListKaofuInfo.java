package com.zenreren.teacher.entity.data.kaofu;

/**
 * Answer of the kaofu review student list.
 */
public class StuListKaofuInfo {
}
