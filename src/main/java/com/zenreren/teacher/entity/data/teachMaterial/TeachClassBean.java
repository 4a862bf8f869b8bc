package com.zenreren.teacher.entity.data.teachMaterial;

/**
 * Answer of the teaching-material API.
 */
public class TeachClassBean {
}
